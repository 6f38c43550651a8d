#!/bin/bash
# Starts or stops the local servers the app talks to: PostgreSQL (for Parse), the Parse server and
# the Firebase Auth emulator. `start` starts only what is not running yet and notes what it
# started; `stop` stops by process id only what `start` started. `running` tells whether this
# checkout's Parse server and Auth emulator both run.
cd "$(dirname "$0")"
mark=/tmp/enjoylife-servers-started
alive() { [ -f "$1" ] && kill -0 "$(cat "$1")" 2>/dev/null; }
pg_pid() { head -1 /var/run/postgresql/*.pid 2>/dev/null; }

case $1 in
start)
    : >> "$mark"
    if [ -z "$(pg_pid)" ] || ! kill -0 "$(pg_pid)" 2>/dev/null; then echo postgres >> "$mark"; fi
    alive parse-server/data/server.pid || echo parse >> "$mark"
    alive firebase-auth-emulator/data/emulator.pid || echo firebase >> "$mark"
    parse-server/start.sh && firebase-auth-emulator/start.sh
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
    alive parse-server/data/server.pid && alive firebase-auth-emulator/data/emulator.pid
    ;;
*)
    echo "usage: $0 start|stop|running" >&2
    exit 2
    ;;
esac
