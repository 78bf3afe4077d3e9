#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes into the build's output folder (Maven puts no AAR on a
# class path), and makes R (for the app and for each AAR's package) and the resources APK that Robolectric reads.
# args: classes dir, project dir, AARs dir, R output dir, resources apk, framework-res.apk
set -euo pipefail
classes=$1 base=$2 aars=$3 out=$4 apk=$5 framework=$6
mkdir -p "$classes" "$out"
res=() pkgs=()
for f in "$aars"/*.aar; do
    d=${f%.aar}
    [ -d "$d" ] || unzip -q -o "$f" -d "$d"
    # every time: the compiler's incremental rebuild may have cleared the output folder
    [ -f "$d/classes.jar" ] && unzip -q -n "$d/classes.jar" -d "$classes"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        [ -n "$p" ] && pkgs+=("$p")
    fi
done
# packages of library stand-ins whose R the code uses (one a line)
[ -f "$base/build/extra-packages" ] && while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < "$base/build/extra-packages"
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
    -I "$framework" -J "$out" -F "$apk" --extra-packages "$extra"
