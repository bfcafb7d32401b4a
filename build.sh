#!/usr/bin/env bash
# Builds the app and runs its test in Robolectric.
set -eu
cd "$(dirname "$0")"
T=target C=node_modules/@capacitor/android/capacitor/src/main
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/deps
for a in $T/deps/*.aar; do unzip -qo $a -d ${a%.aar}; done
L= P=
for d in $C $T/deps/*; do
  [ -d $d/res ] || continue
  aapt2 compile --dir $d/res -o $d.zip; L="$L -R $d.zip" P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 link -I $T/deps/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets \
  --auto-add-overlay $L --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -o $T/app.apk
CP=$(printf %s: $T/deps/*.jar $T/deps/*/classes.jar $T/deps/*/libs/*.jar)
javac -d $T/classes -cp $CP $(find src/*/java $C/java $T/gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp $T/classes:src/test/resources:$CP org.junit.runner.JUnitCore com.elrira.consumer.MainActivityTest
