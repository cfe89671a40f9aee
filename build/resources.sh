#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and runs aapt v1 over the app's,
# the stand-ins' and the AARs' resources: R.java for every package, the .ap_ and Robolectric's test config.
set -euo pipefail
OUT=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
UNPACKED=$OUT/aar-unpacked
mkdir -p "$UNPACKED" "$OUT/classes" "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"

for aar in "$OUT"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$UNPACKED/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$OUT/classes" && jar xf "$j")
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects <id name="x"/> and a format on a re-declared android: attr
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
  fi
  touch "$dir/.done"
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF"

resdirs=(-S "$ROOT/src/main/res")
[ -d "$ROOT/stubs/res" ] && resdirs+=(-S "$ROOT/stubs/res")
packages=com.tencent.qcloud.tim.uikit:com.bigkoo.pickerview
for dir in "$UNPACKED"/*/; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages=$packages:$pkg
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
done

# every @+id/ of the AARs declared up front: some of their layouts use @id/x before they define it
ids=$OUT/aar-ids/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$UNPACKED"/*/res 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > "$ids/ids.xml"
resdirs+=(-S "$OUT/aar-ids")

aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${resdirs[@]}" \
  $( [ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets" ) --extra-packages "$packages" -J "$OUT/generated-sources/r" -F "$OUT/app.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$OUT/app.ap_
android_custom_package=com.alletia.engagement
PROPS
