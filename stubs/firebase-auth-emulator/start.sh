#!/bin/sh
# Starts the local Firebase Auth emulator (firebase-tools 13.x, see firebase.json) in the
# background. Safe to run again while it is already running. Project id: $FIREBASE_AUTH_PROJECT
# (default demo-enjoylife, the value of AppConfig.FIREBASE_PROJECT_ID).
set -e
cd "$(dirname "$0")"
DIR=$(pwd)
PORT=9099
PROJECT=${FIREBASE_AUTH_PROJECT:-demo-enjoylife}
PIDFILE=$DIR/data/emulator.pid
LOG=$DIR/data/emulator.log
URL=http://127.0.0.1:$PORT/
mkdir -p data

healthy() { curl -fs "$URL" >/dev/null 2>&1; }

if [ ! -d node_modules ]; then
  npm ci --no-audit --no-fund --loglevel=error >/dev/null
fi

if [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
  if healthy; then echo "auth emulator already running on $URL (pid $(cat "$PIDFILE"))"; exit 0; fi
else
  HOME=$DIR/data setsid node_modules/.bin/firebase emulators:start --only auth --project "$PROJECT" \
    >"$LOG" 2>&1 </dev/null &
  echo $! >"$PIDFILE"
fi

# wait up to 60 s for the port to answer
i=0
while [ $i -lt 60 ]; do
  if healthy; then echo "auth emulator ready on $URL (project $PROJECT, pid $(cat "$PIDFILE"), log $LOG)"; exit 0; fi
  if ! kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then break; fi
  sleep 1; i=$((i + 1))
done
echo "auth emulator did not become ready; last lines of $LOG:" >&2
tail -n 20 "$LOG" >&2
exit 1
