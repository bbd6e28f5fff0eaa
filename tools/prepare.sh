#!/bin/bash
# Build step (generate-sources): copies the compiled sources, unpacks the AARs onto the class
# paths and makes R and the resource apk with aapt.
set -e
base=$1; target=$2; shift 2
excluded=$*
rm -rf "$target/main-src" "$target/generated-sources/r" "$target/aar-x" "$target/kotlin-classes"
mkdir -p "$target/main-src" "$target/generated-sources/r" "$target/aar-x" "$target/classes" \
  "$target/test-classes" "$target/generated-test-resources/com/android/tools"
cp -r "$base/src/main/java/." "$target/main-src/"
for f in $excluded; do rm -rf "$target/main-src/$f"; done

res=(); packages=()
unpack() { # $1 aar, $2 classes dir
  local name; name=$(basename "$1" .aar); local dir="$target/aar-x/$name"
  mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
# Caldroid is built on the old support library: rewrite it to AndroidX with Jetifier (tools/Jetify.java).
for aar in "$target"/aar/caldroid-*.aar; do
  if [ -f "$aar" ]; then java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$aar" "$target/aar-x/jetified.aar"; mv "$target/aar-x/jetified.aar" "$aar"; fi
done
for aar in "$target"/aar/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar-test/*.aar; do
  [ -f "$target/aar/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.belnolin.bigbirdaccess
PROPS
