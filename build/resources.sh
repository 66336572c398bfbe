#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (target/test-aars) into plain class folders and
# makes R for the app and every library package, plus the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
[ -n "${R_ONLY:-}" ] || rm -rf $T/aar $T/aar-classes $T/test-aar-classes $T/res-staged
mkdir -p $T/aar $T/aar-classes $T/test-aar-classes $T/res-staged $T/generated-sources/r
unpack() { # aar, classes folder
  local name; name=$(basename "$1" .aar)
  [ -d "$T/aar/$name" ] && return 0
  unzip -q -o "$1" -d "$T/aar/$name"
  for jar in "$T/aar/$name/classes.jar" "$T/aar/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}
for a in $T/aars/*.aar; do unpack "$a" $T/aar-classes; done
for a in $T/test-aars/*.aar; do unpack "$a" $T/test-aar-classes; done
resdirs=(); packages=()
for a in $T/aars/*.aar; do
  name=$(basename "$a" .aar); dir=$T/aar/$name
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  resdirs+=(-S "$T/res-staged/$name")
  [ -n "${R_ONLY:-}" ] && continue
  cp -r "$dir/res" "$T/res-staged/$name"
  find "$T/res-staged/$name" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#"@id/#"@+id/#g'
done
pkgs=$(printf '%s\n' "${packages[@]}" | grep -v '^com.cybetro$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resdirs[@]}" \
  --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/resources.ap_
