#!/usr/bin/env bash
# Called by Maven (generate-sources): makes R and target/resources.ap_ with Debian's aapt from
# src/main/res and the AARs' res, and puts the AARs' classes on the class paths.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk

unpack() {  # unpack <folder of .aar files> <folder to unzip them in> <classes folder>
    rm -rf "$2"
    for a in "$1"/*.aar; do
        [ -e "$a" ] || continue
        d="$2/$(basename "$a" .aar)"
        mkdir -p "$d" "$3"
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -qo "$j" -d "$3"; fi
        done
    done
}
unpack $T/aars $T/aar $T/classes
unpack $T/test-aars $T/test-aar $T/test-classes

# aapt1 reads no aapt2 shorthand <id name="x"/> in values files.
sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' $T/aar/*/res/values/*.xml

# androidx.core names android:lStar (API 31), which the API 29 framework lacks: a tiny "android"
# package declares it with its real id.
mkdir -p $T/lstar/res/values
echo '<manifest package="android"/>' > $T/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x0101064f"/></resources>' \
    > $T/lstar/res/values/lstar.xml
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar.apk

res=() pkgs=()
for d in $T/aar/*; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -I $T/lstar.apk \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_ 2> >(grep -v 'entry index.*beyond type entryCount' >&2)

# Robolectric finds the app's manifest and resources through this file.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.weltafen.fabledlandshero
P
