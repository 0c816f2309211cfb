#!/bin/bash
# Run by Maven before compiling: unpacks the AARs copied to target/aar/main and target/aar/test,
# puts their classes on the class paths (test ones through surefire), and has aapt make R and the resource apk Robolectric reads.
set -eu
cd "$(dirname "$0")/target"
res=() packages=()
for scope in main test; do
    classes=classes
    [ $scope = test ] && classes=test-aar-classes
    mkdir -p $classes
    for aar in aar/$scope/*.aar; do
        [ -f "$aar" ] || continue
        dir=${aar%.aar}
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d $classes -x 'META-INF/*'; fi
        done
        if [ $scope = main ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
