#!/bin/bash
# Android build steps that Maven has no plugin for: takes the classes and resources out of the
# AARs that the dependency plugin copied, runs aapt over the app's and the libraries' res/, and
# tells Robolectric where the manifest and the packed resources are.
# Argument: the Maven build directory (target).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# unzip ARCHIVE DIR, leaving out PATTERN; its exit codes 1 (warning) and 11 (nothing to leave
# out) are no failure.
extract() {
    local rc=0
    unzip -qq -o "$1" -x "$3" -d "$2" 2>/dev/null || rc=$?
    [ $rc -le 1 ] || [ $rc -eq 11 ]
}

# Classes: each AAR's classes.jar (and any libs/*.jar) on the class path; the androidx.test AARs
# that Robolectric brings go to the test classes only.
res_args=()
packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        extract "$aar" "$dir" 'jni/*'
    fi
    out=$target/classes
    case $name in androidx.test.*) out=$target/test-classes ;; esac
    if [ ! -f "$dir/.extracted" ]; then
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then extract "$jar" "$out" 'META-INF/*'; fi
        done
        touch "$dir/.extracted"
    fi
    # constraintlayout's res declares attributes twice for aapt, and the support library's clashes
    # with androidx; the app's layouts need neither.
    case $name in androidx.constraintlayout.*|androidx.test.*|com.android.support.*) continue ;; esac
    # Library assets (the phone number metadata the country picker reads) go into the package.
    if [ -d "$dir/assets" ]; then
        res_args+=(-A "$dir/assets")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.mivozo.enjoylife
PROPS
