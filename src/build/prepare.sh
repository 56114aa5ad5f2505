#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied,
# puts their classes where the compilers and tests find them, links the app's and the libraries'
# resources with aapt, and stages the sources to compile.
set -euo pipefail
B=$1; FRAMEWORK=$2
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$B/aars" "$B/classes" "$B/gen" "$B/test-classes/com/android/tools"

pkgs=(); resdirs=()
for aar in "$B"/aar/*.aar; do
  n=$(basename "$aar" .aar); d="$B/aars/$n"
  if [[ ! -f $d/.done || $aar -nt $d/.done ]]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # lifecycle and savedstate write <id name="x"/>, which this aapt refuses.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [[ -f $j ]] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$B/classes"
    done
    touch "$d/.done"
  fi
  [[ -d $d/res && -n $(ls -A "$d/res") ]] && resdirs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -n $p && -d $d/res ]] && pkgs+=("$p")
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${resdirs[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" -J "$B/gen" -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$B/resources.ap_
android_custom_package=com.lordavex.fast.simplevpnpro
PROPS

# Sources to compile: main code, stand-ins and R, in one folder for both compilers.
S="$B/staged-src"; rm -rf "$S"; mkdir -p "$S"
cp -r "$ROOT/src/main/java/." "$S/"
[[ -d $ROOT/stubs/java ]] && cp -r "$ROOT/stubs/java/." "$S/"
cp -r "$B/gen/." "$S/"
