#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# copied every AAR dependency to target/aars/{main,all}/<groupId>.<artifactId>.aar
#  1. explode each AAR's classes.jar (+ libs/*.jar) into target/classes (main scope)
#     or target/test-classes (test-only AARs) so Maven's class paths see them;
#  2. copy AAR res/ folders, strip attributes framework-res (API 29) lacks;
#  3. run Debian's aapt once over app res + all AAR res -> R.java for the app package
#     and every AAR package (same ids) + target/resources.ap_ (binary resources);
#  4. write com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; FRES=$2; APP_PKG=${3:-}
T="$BASE/target"; MAIN="$T/aars/main"; ALL="$T/aars/all"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
[ -n "$APP_PKG" ] || APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# 0. the build's sources: src/main/java less the files build/left-out.txt names (first column)
SRC="$T/src-build"; rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/src-all.txt"
grep -v '^#' "$BASE/build/left-out.txt" | cut -f1 | sed '/^$/d' | sort > "$T/src-out.txt"
comm -23 "$T/src-all.txt" "$T/src-out.txt" | (cd "$BASE/src/main/java" && xargs -r cp --parents -t "$SRC")
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRES" ] || { echo "$FRES missing: apt-get install android-framework-res" >&2; exit 1; }

stamp="$T/aars/.prep-done"
if [ ! -f "$stamp" ] || [ -n "$(find "$ALL" "$BASE/src/main/res" "$MANIFEST" -newer "$stamp" -print -quit)" ]; then
  # 0. unzip each AAR (maven-dependency-plugin cannot unpack type aar)
  X="$T/aars/x"; rm -rf "$X"; mkdir -p "$X"
  for a in "$ALL"/*.aar; do
    n=$(basename "$a" .aar)
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$X/$n" 2>/dev/null || true
  done
  # 1. classes
  for d in "$X"/*/; do
    n=$(basename "$d")
    if [ -f "$MAIN/$n.aar" ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
  # 2. resources
  rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
  SARGS=(-S "$BASE/src/main/res"); PKGS=()
  for d in "$X"/*/; do
    n=$(basename "$d")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
    # an R class is only needed for AARs that declare/consume resources (non-empty R.txt)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$d/R.txt" ] && PKGS+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$T/aar-res/$n"
      SARGS+=(-S "$T/aar-res/$n")
    fi
  done
  # aapt v1 does not accept aapt2's <id name="x"/> shorthand
  grep -rl '<id name=' "$T/aar-res" 2>/dev/null | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
  # aapt 10.0 + framework-res API 29 do not know attrs added in API 30+ (e.g. android:lStar)
  grep -rl 'android:lStar' "$T/aar-res" 2>/dev/null | xargs -r sed -i -e 's/android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d'

  PKGLIST=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
    -M "$MANIFEST" -I "$FRES" "${SARGS[@]}" \
    -J "$T/generated-sources/r" --extra-packages "$PKGLIST" \
    -F "$T/resources.ap_"
  touch "$stamp"
fi
# 4. Robolectric "build system API" config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aar-prep: $(ls "$ALL"/*.aar | wc -l) AARs, R for $(find "$T/generated-sources/r" -name R.java | wc -l) packages"
