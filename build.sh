#!/bin/sh
# Builds what Maven can't (AARs, resources, Capacitor), then runs mvn test.
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
[ -d $cap ] || npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
for aar in target/lib/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $cap/res -o target/lib/capacitor.zip
aapt2 compile --dir src/main/res -o target/lib/app.zip
awk '/class [a-z]/{t=$5} /static int/{n=$4; if(t=="style") gsub("_",".",n); printf "mere.ram.aman:%s/%s = 0x%x\n", t, n, $6}' \
  src/main/java/mere/ram/aman/R.java > target/ids.txt
aapt2 link -o target/app.ap_ -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  -A src/main/assets -A $cap/assets --java target/gen --custom-package com.getcapacitor.android \
  --extra-packages ${pkgs#:} --stable-ids target/ids.txt target/lib/*.zip
javac -d target/classes -cp 'target/lib/*:target/classes' $(find $cap/java target/gen -name '*.java')
mvn test "$@"
