#!/usr/bin/env bash
# Starts the stand-in backend and anemometer, then the app under Robolectric; prints the texts on screen and writes a PNG.
# Usage: tools/run-app.sh [DEEP_LINK | local]   ("local" opens zalberia://local?ip=127.0.0.1&port=<the stand-in anemometer>)
# Env: PNG (default target/app.png), SECONDS_RUN (default 8), LOG (file for the build's stderr; shown on failure).
set -euo pipefail
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
java stubs/BackendServer.java 0 stubs/devices.txt >"$tmp/backend" & backend=$!
java stubs/AnemometerServer.java 0 >"$tmp/anemometer" & anemometer=$!
trap 'kill $backend $anemometer; rm -rf "$tmp"' EXIT
until [ -s "$tmp/backend" ] && [ -s "$tmp/anemometer" ]; do sleep 0.2; done
link=${1:-}
[ "$link" = local ] && link="zalberia://local?ip=127.0.0.1&port=$(head -1 "$tmp/anemometer")"
mvn -q -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.backend="http://127.0.0.1:$(head -1 "$tmp/backend")/" -Dapp.link="$link" \
  -Dapp.png="$(realpath -m "${PNG:-target/app.png}")" -Dapp.seconds="${SECONDS_RUN:-8}" 2>"${LOG:-$tmp/log}" || { cat "${LOG:-$tmp/log}"; exit 1; }
