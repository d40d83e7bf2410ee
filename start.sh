#!/usr/bin/env bash
# Starts the app: builds it, runs the txt2img stand-in on 127.0.0.1:7860, then runs the app under
# Robolectric from AppHouse and its launcher activity (src/test/java/com/example/maphouseapp/AppStart.java).
# Screens are printed; on x86_64 each is saved as a PNG under target/screens/ (NATIVE graphics).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime
java -cp "target/classes:$(cat target/classpath.txt)" txt2img.Txt2ImgServer &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mode=LEGACY
[ "$(uname -m)" = "x86_64" ] && mode=NATIVE
mvn -B -o surefire:test -Dtest=AppStart -Drobolectric.graphicsMode=$mode | grep -E "START:|Tests run:|ERROR|FAIL"
