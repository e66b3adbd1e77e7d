#!/usr/bin/env bash
# Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
# Compiles the stand-in (JDK 17 + Gson 2.8.6 from the local Maven repository) and runs it on
# 127.0.0.1. Usage: stubs/server/run.sh [port] [dataDir]   (port 0 = a free port; default 8765)
set -euo pipefail
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
gson="${HOME}/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar"
if [ ! -f "$gson" ]; then
  mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.6
fi
classes="$(mktemp -d "${TMPDIR:-/tmp}/apistub.XXXXXX")"
javac -d "$classes" -cp "$gson" "$here"/java/apistub/*.java
exec java -cp "$classes:$gson" apistub.ApiStubServer "${1:-8765}" "${2:-$here/data}"
