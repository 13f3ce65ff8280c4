# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes) and
# compiles the app's resources with theirs: R classes in target/r, resources in target/app.ap_.
set -e
cd target
mkdir -p classes r
for aar in aar/*.aar; do
  unzip -qo "$aar" -d "${aar%.aar}"
  [ ! -f "${aar%.aar}/classes.jar" ] || unzip -qo "${aar%.aar}/classes.jar" -d classes
  [ ! -d "${aar%.aar}/res" ] || res="$res -S ${aar%.aar}/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.compat
