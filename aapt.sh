#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path (target/classes), makes R.java for the app and for each
# library package with Debian's aapt, and packs the resources into an .apk that Robolectric reads
# through test_config.properties.
set -e
target=$PWD/target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && jar xf "$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=galvolin.LaughingColours
PROPS
