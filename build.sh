#!/bin/sh
# Builds the app with Capacitor Android from npm, its AARs from Maven and aapt2,
# then runs the test, in which Robolectric starts the app.
set -e
B=build M=$PWD/build/m2 T=build/classes/com/android/tools
mkdir -p $B/lib $T
npm i --prefix $B --no-save @capacitor/android@6.2.1
C=$B/node_modules/@capacitor/android/capacitor/src/main
for a in androidx.appcompat:appcompat:1.6.1:aar androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar \
  androidx.webkit:webkit:1.12.1:aar org.apache.cordova:framework:10.1.1:aar org.robolectric:robolectric:4.18.1 \
  org.robolectric:android-all:14-robolectric-10818077 junit:junit:4.13.2; do
  mvn -q dependency:get -Dmaven.repo.local=$M -Dartifact=$a
done
A=$(ls $M/org/robolectric/android-all/*/*.jar) R=$M/org/robolectric/robolectric/4.18.1/robolectric-4.18.1
aapt2 compile --dir $C/res -o $B/lib/c.zip
CP=$A P=
# The newest version of each artifact serves
for f in $(find $M/androidx $M/org/jetbrains $M/org/apache/cordova $M/junit $M/org/hamcrest -name '*.[aj]ar' | sort -V |
    awk -F/ '{L[$(NF-2)]=$0} END {for (k in L) print L[k]}'); do
  n=$B/lib/$(basename $f)
  case $f in
    *.jar) CP=$CP:$f ;;
    *) CP=$CP:$n/classes.jar; unzip -qo $f -d $n
       P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
       [ -d $n/res ] && aapt2 compile --dir $n/res -o $n.zip ;;
  esac
done
aapt2 link -o $B/app.apk -I $A --manifest src/main/AndroidManifest.xml --auto-add-overlay -A $C/assets \
  -A src/main/assets $B/lib/*.zip --java $B/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
echo android_resource_apk=$B/app.apk > $T/test_config.properties
mvn -q -f $R.pom dependency:build-classpath -Dmaven.repo.local=$M -Dmdep.outputFile=$PWD/$B/cp
CP=$B/classes:$CP:$R.jar:$(cat $B/cp)
javac -d $B/classes -cp $CP $(find $C/java src $B/gen -name '*.java')
java -cp src/test/resources:$CP org.junit.runner.JUnitCore com.sylarex.apps.app77245.MainActivityTest
