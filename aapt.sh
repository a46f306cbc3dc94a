#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs that it copied to target/aar, puts their
# classes into target/classes, compiles all resources with Debian's aapt into target/app.ap_,
# the libraries' R classes into target/gen, and tells Robolectric where they are.
set -e
FW=/usr/share/android-framework-res/framework-res.apk
P=$(pwd); cd target; rm -rf gen res-aar; mkdir -p gen res-aar classes/com/android/tools lstar/res/values
S=; PKGS=
for a in aar/*.aar; do
  d=res-aar/$(basename $a .aar); unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] || continue
  S="$S -S $d/res"; PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  # Forms that aapt (v1) rejects
  find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/"@id\//"@+id\//g' {} +
done
# android:lStar (API 31) is not in the API 29 framework-res: a tiny add-on declares it at its id
echo '<manifest package="android"/>' > lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > lstar/res/values/a.xml
aapt package -f -x -M lstar/AndroidManifest.xml -S lstar/res -F lstar.apk
aapt package -f -m --auto-add-overlay --no-version-vectors -M $P/src/main/AndroidManifest.xml -I $FW -I lstar.apk \
  -S $P/src/main/res $S -A $P/src/main/assets -J gen --extra-packages ${PKGS#:} -F app.ap_
rm gen/com/belrero/alfiyahmp3offline/R.java # the committed R.java is the app's R
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' \
  $P/target/app.ap_ $P/src/main/AndroidManifest.xml $P/src/main/assets com.belrero.alfiyahmp3offline \
  > classes/com/android/tools/test_config.properties
