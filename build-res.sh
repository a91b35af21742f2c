#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# links the app's resources with theirs through Debian's aapt, which writes R.java and
# target/resources.ap_ (Robolectric reads resources and assets from it).
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/classes" "$out/generated-sources/r"
res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
    if [ -d "$dir/res" ]; then
        # aapt v1 does not read aapt2's <id name="x"/> form
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
