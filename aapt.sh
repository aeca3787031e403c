#!/usr/bin/env bash
# Build step that Maven runs before javac: unpacks the aars that Maven resolved (listed in
# target/aars.txt), puts their classes in target/classes, makes R for the app and for each library
# package whose classes read their own R, and writes the resource apk (assets included) that
# Robolectric loads through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")"
t=target
rm -rf $t/aars $t/generated-sources/r
mkdir -p $t/aars $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=()
for aar in $(tr : ' ' < $t/aars.txt); do
    d=$t/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d $t/classes
    [ ! -d "$d/res" ] || res+=(-S "$d/res")
done
# aapt v1 rejects three forms that aapt2 takes: rewrite them in the unpacked copies.
find $t/aars -path '*/res/values*/*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
find $t/aars -path '*/res/layout*/*.xml' | xargs sed -i 's/"@id\//"@+id\//g'
packages=$(grep -rhoaE '(androidx|com/google)/[a-z0-9_/]*/R\$' $t/classes | sort -u | sed 's/\/R\$//; s/\//./g' | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J $t/generated-sources/r --extra-packages "$packages" -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.drarotor.sukhmanisahibwithaudio
END
