#!/bin/bash
# Copies src/main/java less build-excluded.txt into target/java-src, unpacks the AARs
# (classes onto the class path, res for aapt), makes R with Debian's aapt and the
# resource file that Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/classes $T/aar-res $T/generated-sources/r
rm -rf $T/java-src; cp -r src/main/java $T/java-src
if [ -f build-excluded.txt ]; then
  grep -v '^\s*\(#\|$\)' build-excluded.txt | sed 's#^src/main/java/##' | while read -r f; do rm -f "$T/java-src/$f"; done
fi
resargs=(); pkgs=(cn.lannenia.im cn.lannenia.maybe)
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-res/$n
  if [ ! -d $d ]; then
    mkdir -p $d
    unzip -q -o "$a" classes.jar 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
    [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
    # aapt (v1) reads neither <id name=…/> nor a format on a framework attribute
    [ -d $d/res ] && find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; /<attr name="android:lStar"\/>/d; s# android:lStar="[^"]*"##g' {} +
  fi
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    resargs+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=cn.miyu.chat
P
