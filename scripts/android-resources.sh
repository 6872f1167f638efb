#!/usr/bin/env bash
# Turns the AARs into class path and resources for one `mvn test`: unpacks each AAR's classes into
# target/classes, runs Debian's aapt over the app's and the libraries' res to make R and the
# resource apk, compiles R, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$aars" "$classes" "$gen"

res_dirs=()
packages=()
IFS=: read -ra paths < "$target/aars.txt" || true
for aar in "${paths[@]}"; do
  [ -n "$aar" ] || continue
  dir=$aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    # aapt v1 rejects some newer resource syntax: patch the unpacked copies
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr) format="[^"]*" (name="android:[^"]*")/\1 \2/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g' {} +
      for layout in "$dir"/res/layout*/*.xml; do
        [ -f "$layout" ] || continue
        for name in $(grep -o '"@id/[A-Za-z0-9_]*"' "$layout" | sort -u | cut -d/ -f2 | tr -d '"'); do
          sed -i "0,/\"@id\/$name\"/s//\"@+id\/$name\"/" "$layout"
        done
      done
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes" && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --max-res-version 29 \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_dirs[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
javac -nowarn -d "$classes" $(find "$gen" -name R.java)

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.nb.iconchanger7
EOF
