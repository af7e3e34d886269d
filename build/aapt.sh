#!/bin/bash
# Unpacks the AAR dependencies (classes onto the class path, resources for aapt) and makes R and the resource table
# with the assets.
# R is made for the app, for com.alralor.baselibrary (same resources) and for each library package.
set -e
t=${1:-target}; mkdir -p $t/generated-sources/r $t/classes
res=""; pkgs="com.alralor.baselibrary"
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes -x 'META-INF/*'
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then res="$res -S $d/res"; pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  --extra-packages $pkgs -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
