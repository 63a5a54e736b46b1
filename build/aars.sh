#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (their classes go to the class path)
# and runs aapt to make R for the app, its areas and the libraries, and the resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar
res=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    if [ $scope = test ] && [ -e $t/aars/main/$(basename "$aar") ]; then continue; fi
    d=$t/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -d $out || [ $? = 11 ]; fi
      done
    fi
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  done
done
libs=android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat:android.support.coordinatorlayout:android.support.transition:android.support.fragment:android.support.coreui:com.scwang.smart.refresh.layout.kernel:com.scwang.smart.refresh.header.classics:com.scwang.smart.refresh.footer.classics:com.scwang.smart.drawable.paint
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -A src/main/assets "${res[@]}" \
  --extra-packages cn.com.gallelia.dayrent:cn.com.gallelia.fs_app:$libs \
  -J $t/generated-sources/r -F $t/resources.ap_
