#!/bin/sh
# Builds and tests the app. aapt packs the resources it ships under the ids in R.java; Robolectric's monitor classes come out of their AAR.
set -e
command -v aapt || (apt-get update && apt-get install -y aapt android-framework-res)
mvn test-compile
cp -r src/main/res target
awk 'BEGIN { print "<resources>" } /class/ { t = $5 } /int/ && t !~ /color|style|xml/ {
    print "<public type=\"" t "\" name=\"" $4 "\" id=\"" substr($6, 1, 10) "\"/>" } END { print "</resources>" }' \
    src/main/java/com/lorbelix/geography100333/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/app.ap_ -I /usr/share/android-framework-res/framework-res.apk
(cd target/test-classes && unzip -p ~/.m2/repository/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | jar x)
mvn test

