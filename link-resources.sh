#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, or
# target/test-classes for test ones) and links the app's and their resources with aapt into
# target/generated-sources/r (R classes) and target/$2 (the resource package Robolectric reads).
# Usage: link-resources.sh FRAMEWORK_RES_APK RESOURCE_PACKAGE_NAME
set -e
framework=$1
cd target
mkdir -p classes test-classes generated-sources/r
res=()
packages=()
for kind in main test; do
  out=classes
  [ $kind = test ] && out=test-classes
  for aar in aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
    done
    [ $kind = main ] || continue
    if [ -d "$dir/res" ]; then
      # aapt 1 rejects the <id name="x"/> shorthand
      find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$dir/res")
    fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I "$framework" \
  -S ../src/main/res "${res[@]}" --extra-packages "$extra" -J generated-sources/r -F "$2" \
  > aapt.log 2>&1 || { cat aapt.log; exit 1; }
