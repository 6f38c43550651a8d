#!/bin/sh
# Stops the Firebase Auth emulator started by start.sh (its whole process group, by PID).
cd "$(dirname "$0")"
PIDFILE=data/emulator.pid
[ -f "$PIDFILE" ] || { echo "auth emulator not running (no $PIDFILE)"; exit 0; }
PID=$(cat "$PIDFILE")
if kill -0 "$PID" 2>/dev/null; then
  kill -- -"$PID" 2>/dev/null || kill "$PID"
  i=0
  while kill -0 "$PID" 2>/dev/null && [ $i -lt 50 ]; do sleep 0.2; i=$((i + 1)); done
  kill -0 "$PID" 2>/dev/null && kill -9 -- -"$PID" 2>/dev/null
  echo "auth emulator stopped (pid $PID)"
else
  echo "auth emulator not running (stale pid $PID)"
fi
rm -f "$PIDFILE"
