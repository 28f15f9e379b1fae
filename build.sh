set -e
which aapt || (apt-get update && apt-get install -y aapt)
npm ci
c=node_modules/@capacitor/android/capacitor/src/main
b=build
k=$b/classes/com/android/tools
rm -rf $b
mkdir -p $b/gen $k
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.4.0 aar org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar org.robolectric android-all 14-robolectric-10818077 jar)</dependencies></project>" >$b/pom.xml
mvn -q -f $b/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
s="-S $c/res" p=
for f in $b/lib/*.aar
do x=${f%.aar}; unzip -qo $f -d $x
[ -d $x/res ] && s+=" -S $x/res"
p+=:$(grep -o 'package="[^"]*' $x/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name/<item type="id" name/g' $b/lib/*/res/values/values.xml
aapt package -m -J $b/gen -M src/main/AndroidManifest.xml $s -I $b/lib/android-all-*.jar -A src/main/assets -A $c/assets -F $b/app.ap_ --auto-add-overlay --custom-package com.getcapacitor.android --extra-packages ${p:1}
cp=$(echo $b/lib/*.jar $b/lib/*/classes.jar | tr ' ' :)
javac -d $b/classes -cp $cp $(find src $c/java $b/gen -name '*.java')
echo android_resource_apk=$b/app.ap_ >$k/test_config.properties
echo sdk=35 >$b/classes/robolectric.properties
java -cp $b/classes:$cp org.junit.runner.JUnitCore com.ixbedex.mappings.MainActivityTest
