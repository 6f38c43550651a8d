#!/bin/bash
# Starts or stops the local servers the app talks to: PostgreSQL (for Parse), the Parse server and
# the Firebase Auth emulator. `start` starts only what is not running yet and notes what it
# started; `stop` stops by process id only what `start` started. `running` tells whether the
# Parse server answers.
cd "$(dirname "$0")"
mark=/tmp/enjoylife-servers-started
pg_pid() { head -1 /var/run/postgresql/*.pid 2>/dev/null; }

case $1 in
start)
    : >> "$mark"
    if [ -z "$(pg_pid)" ] || ! kill -0 "$(pg_pid)" 2>/dev/null; then echo postgres >> "$mark"; fi
    if [ ! -f parse-server/data/server.pid ]; then echo parse >> "$mark"; fi
    parse-server/start.sh || exit 1
    if [ -x firebase-auth-emulator/start.sh ]; then
        if [ ! -f firebase-auth-emulator/data/emulator.pid ]; then echo firebase >> "$mark"; fi
        firebase-auth-emulator/start.sh || exit 1
    fi
    ;;
stop)
    [ -f "$mark" ] || exit 0
    grep -qx firebase "$mark" && firebase-auth-emulator/stop.sh
    grep -qx parse "$mark" && parse-server/stop.sh
    if grep -qx postgres "$mark" && [ -n "$(pg_pid)" ]; then
        kill "$(pg_pid)" && echo "postgresql stopped"
    fi
    rm -f "$mark"
    ;;
running)
    curl -fs http://127.0.0.1:1337/parse/health 2>/dev/null | grep -q '"ok"'
    ;;
*)
    echo "usage: $0 start|stop|running" >&2
    exit 2
    ;;
esac
