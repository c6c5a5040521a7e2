#!/usr/bin/env bash
# Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin), after the AARs are copied to
# target/aar-files (test-only ones to target/aar-files/test):
#  0. unpacks each into target/aars/<artifact>/ (target/aars/test/<artifact>/);
#  1. rewrites the three things in newer libraries' res that Debian's aapt 1 rejects;
#  2. unpacks every AAR's classes.jar and libs/*.jar into target/classes, which is on the compile and test
#     class paths (Maven puts no AAR on a class path);
#  3. runs aapt once: R for com.zalvator.jsnlpt, com.zalvator.baselibrary and every library package, and
#     the resource APK that Robolectric loads;
#  4. writes com/android/tools/test_config.properties, which points Robolectric at that APK.
# Usage: aapt.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/../.."
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
AARS=$T/aars

# 0. Unpack (all anew when the set of AARs changed).
ls $T/aar-files $T/aar-files/test > $T/aar-list.new 2>/dev/null || true
if ! cmp -s $T/aar-list.new $T/aar-list; then rm -rf "$AARS" $T/classes/.aar-classes; fi
mv $T/aar-list.new $T/aar-list
for f in $T/aar-files/*.aar $T/aar-files/test/*.aar; do
  [ -f "$f" ] || continue
  d=$AARS/${f#$T/aar-files/}; d=${d%.aar}
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
done

# 1. aapt 1 rewrites, once per unpacked AAR; android:lStar (API 31) is unknown to Debian's framework-res.
for d in "$AARS"/*/; do
  [ "$d" = "$AARS/test/" ] && continue
  [ -f "$d/.fixed" ] && continue
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g'
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
  touch "$d/.fixed"
done

# 2. The AARs' classes, unpacked where javac and the tests find them.
if [ ! -f $T/classes/.aar-classes ] || [ -n "$(find "$AARS" -name classes.jar -newer $T/classes/.aar-classes)" ]; then
  mkdir -p $T/classes
  for j in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || [ $? -le 11 ]; }
  done
  touch $T/classes/.aar-classes
fi
# Test-only AARs (androidx.test's, which Robolectric needs) go where the tests and the launcher find them.
mkdir -p $T/test-classes
for j in "$AARS"/test/*/classes.jar; do
  [ -f "$j" ] && { unzip -qqo "$j" -d $T/test-classes -x 'META-INF/*' 2>/dev/null || [ $? -le 11 ]; }
done

# 3. R and the resource APK. The app's res comes first and so wins over the libraries'.
RES=(-S src/main/res)
PKGS=com.zalvator.baselibrary
for d in "$AARS"/*/; do
  [ "$d" = "$AARS/test/" ] && continue
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_

# 4. Robolectric's pointer to the resources.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zalvator.jsnlpt
EOF
