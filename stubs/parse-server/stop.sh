#!/bin/sh
# Stops the local Parse stand-in started by start.sh (PostgreSQL is left running).
cd "$(dirname "$0")"
PIDFILE=data/server.pid
[ -f "$PIDFILE" ] || { echo "parse-server not running (no $PIDFILE)"; exit 0; }
PID=$(cat "$PIDFILE")
if kill -0 "$PID" 2>/dev/null; then
  kill "$PID"
  i=0
  while kill -0 "$PID" 2>/dev/null && [ $i -lt 50 ]; do sleep 0.2; i=$((i + 1)); done
  kill -0 "$PID" 2>/dev/null && kill -9 "$PID"
  echo "parse-server stopped (pid $PID)"
else
  echo "parse-server not running (stale pid $PID)"
fi
rm -f "$PIDFILE"
