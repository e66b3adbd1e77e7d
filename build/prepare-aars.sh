#!/bin/bash
# Build step (run once by Maven's "aars" profile): jetifies the AAR dependencies that Maven copied to
# target/aars, unpacks them to target/aar/<name>, and puts all their classes into target/libs/aar-classes.jar.
# Usage: prepare-aars.sh <basedir> <jetifier classpath>
set -e
cd "$1"
rm -rf target/aar target/aars-jetified target/libs
mkdir -p target/aar target/aars-jetified target/libs target/jetify
javac -q -d target/jetify -cp "$2" build/Jetify.java 2>/dev/null || javac -d target/jetify -cp "$2" build/Jetify.java
args=()
for f in target/aars/*.aar; do args+=("$f" "target/aars-jetified/$(basename "$f")"); done
java -cp "target/jetify:$2" Jetify "${args[@]}"
mkdir -p target/aar-classes
for f in target/aars-jetified/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/aar-classes -x 'META-INF/*'
  # Kotlin finds an AAR's top-level functions (koin's androidContext, viewModel...) only through its .kotlin_module
  [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d target/aar-classes 2>/dev/null || true; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/aar-classes -x 'META-INF/*'; done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> target/aar/packages.txt
done
(cd target/aar-classes && jar cf ../libs/aar-classes.jar .)
rm -rf target/aar-classes
