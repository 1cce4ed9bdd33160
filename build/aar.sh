#!/usr/bin/env bash
# Puts the classes of the unpacked AARs on the class paths and makes R and the resource package
# with Debian's aapt, from the app's res/ and the res/ of every AAR that has one.
# Called by Maven (pom.xml) from the project's root with: aapt framework-res.apk
set -euo pipefail
aapt=$1; framework=$2
t=target; gen=$t/generated-sources/r
mkdir -p $t/classes $t/test-classes $gen
extract() { # each AAR copied under $1: unpacked beside itself, its jars into folder $2
  local dest; dest=$(realpath "$2")
  find "$1" -name '*.aar' | while read -r aar; do
    local dir; dir=$(realpath "${aar%.aar}")
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$(realpath "$OLDPWD/$aar")")
    find "$dir" -name '*.jar' \( -name classes.jar -o -path '*/libs/*' \) | while read -r jar; do
      (cd "$dest" && jar xf "$jar")
    done
  done
  rm -rf "$dest/META-INF"
}
extract $t/aar/main $t/classes
extract $t/aar/test $t/test-classes
args=(-S src/main/res); pkgs=()
for m in $(find $t/aar/main -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
"$aapt" package -f -m -J $gen -M src/main/AndroidManifest.xml "${args[@]}" -I "$framework" \
  --auto-add-overlay --extra-packages "$extra" -F $t/resources.ap_
