#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aar-*.txt) and runs aapt over the app's and the
# libraries' resources: R sources for javac and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aars $t/generated-sources/r
mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
unpack() { # $1 aar, $2 folder, $3 classes folder
  unzip -qo "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$3" -x 'META-INF/*' || [ $? = 11 ]; }
  done
  return 0
}
n=0
IFS=: read -ra compile <<<"$(cat $t/aar-compile.txt)"
for a in "${compile[@]}"; do
  [ -n "$a" ] || continue
  n=$((n+1)); d=$t/aars/$n-$(basename "$a" .aar)
  unpack "$a" "$d" $t/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
IFS=: read -ra tests <<<"$(cat $t/aar-test.txt)"
for a in "${tests[@]}"; do
  [ -n "$a" ] || continue
  case ":$(cat $t/aar-compile.txt):" in *":$a:"*) continue;; esac
  n=$((n+1)); unpack "$a" "$t/aars/$n-$(basename "$a" .aar)" $t/test-classes
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
