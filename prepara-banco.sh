#!/bin/sh
# Readies the game's database on this machine (run as root): starts PostgreSQL 15/main,
# sets the password of user postgres, creates the database jogo and loads the schema.
set -e
cd "$(dirname "$0")"
if [ ! -x /usr/lib/postgresql/15/bin/postgres ]; then
    apt-get update
    apt-get install -y postgresql
fi
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -c "ALTER USER postgres PASSWORD 'postgres';"
runuser -u postgres -- psql -tAc "SELECT 1 FROM pg_database WHERE datname = 'jogo'" | grep -q 1 \
    || runuser -u postgres -- createdb jogo
runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -d jogo < src/main/resources/banco.sql
