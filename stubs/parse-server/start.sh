#!/bin/sh
# Starts the local Parse stand-in (see index.js). Safe to run again while it is already running.
# Needs root (starts PostgreSQL and creates the enjoylife role/database via the postgres user).
set -e
cd "$(dirname "$0")"
DIR=$(pwd)
PORT=${PARSE_PORT:-1337}
PIDFILE=$DIR/data/server.pid
LOG=$DIR/data/server.log
HEALTH=http://127.0.0.1:$PORT/parse/health
mkdir -p data

healthy() { curl -fs "$HEALTH" 2>/dev/null | grep -q '"ok"'; }

# (a) PostgreSQL cluster (first one listed, e.g. 15 main)
set -- $(pg_lsclusters -h | head -n 1)
if [ "$4" != "online" ]; then
  pg_ctlcluster "$1" "$2" start
fi

# (b) role and database enjoylife/enjoylife
psql_pg() { (cd / && runuser -u postgres -- psql -qtAX -v ON_ERROR_STOP=1 "$@"); }
if [ "$(psql_pg -c "SELECT 1 FROM pg_roles WHERE rolname='enjoylife'")" != "1" ]; then
  psql_pg -c "CREATE ROLE enjoylife LOGIN PASSWORD 'enjoylife'"
fi
if [ "$(psql_pg -c "SELECT 1 FROM pg_database WHERE datname='enjoylife'")" != "1" ]; then
  psql_pg -c "CREATE DATABASE enjoylife OWNER enjoylife"
fi

# (c) dependencies
if [ ! -d node_modules ]; then
  npm ci --no-audit --no-fund --loglevel=error >/dev/null
fi

# (d) server, unless ours is already running
if [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
  if healthy; then echo "parse-server already running on http://127.0.0.1:$PORT/parse (pid $(cat "$PIDFILE"))"; exit 0; fi
else
  setsid node index.js >"$LOG" 2>&1 </dev/null &
  echo $! >"$PIDFILE"
fi

# (e) wait up to 60 s for /parse/health
i=0
while [ $i -lt 60 ]; do
  if healthy; then echo "parse-server ready on http://127.0.0.1:$PORT/parse (pid $(cat "$PIDFILE"), log $LOG)"; exit 0; fi
  if ! kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then break; fi
  sleep 1; i=$((i + 1))
done
echo "parse-server did not become ready; last lines of $LOG:" >&2
tail -n 20 "$LOG" >&2
exit 1
