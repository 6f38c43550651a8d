#!/bin/bash
# Builds the app and runs its tests under Robolectric against the local servers (started here
# unless they already run, and then stopped again).
cd "$(dirname "$0")"
if ! stubs/servers.sh running; then
    trap 'stubs/servers.sh stop' EXIT
    stubs/servers.sh start || exit 1
fi
mvn -B test "$@"
