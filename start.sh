#!/bin/bash
# Starts the app: the manifest's launcher activity under Robolectric, against the local servers
# (started here unless they already run, and then stopped again). The screen is saved as
# target/screen.png.
cd "$(dirname "$0")"
if ! stubs/servers.sh running; then
    trap 'stubs/servers.sh stop' EXIT
    stubs/servers.sh start || exit 1
fi
mvn -B -q test -Dtest=LaunchScreen -Dsurefire.failIfNoSpecifiedTests=false "$@"
