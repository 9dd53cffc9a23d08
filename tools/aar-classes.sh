#!/usr/bin/env bash
# Unpacks each AAR in $1 into $1/<name>/ and its classes.jar (and libs/*.jar) into $2,
# where Maven puts them on the compile and test class paths.
set -euo pipefail
aars=$1 classes=$2
mkdir -p "$classes"
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qq -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] || continue
    unzip -qq -o "$jar" -d "$classes" -x module-info.class META-INF/MANIFEST.MF || true
  done
done
