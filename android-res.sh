#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR dependency (transitive ones too) into target/aars/.
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes (on every class path),
#  2. compiles src/main/res + every AAR's res/ with aapt into target/resources.ap_ and generates
#     R.java for the app package, for EXTRA_R_PACKAGES and for every AAR's package,
#  3. writes the test_config.properties that points Robolectric at those resources.
set -euo pipefail
cd "$(dirname "$0")"
APP_PACKAGE=com.welvidor.natives.ivp
# further packages that the code imports an R class from
EXTRA_R_PACKAGES="com.welvidor.natives.ivp.sdk com.welvidor.natives.ivp.resource com.welvidor.rongim com.welvidor.ivp.login com.welvidor.ivp.core com.welvidor.appupdate com.yiqizhumeng.wm com.faceunity.nama com.faceunity.ui carbon"
ANDROID_JAR=/usr/share/android-framework-res/framework-res.apk
T=$PWD/target
command -v aapt >/dev/null && [ -f "$ANDROID_JAR" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() rtxt=() pkgs=($EXTRA_R_PACKAGES)
for f in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)/
  if ! [ -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" AndroidManifest.xml R.txt classes.jar 'libs/*' 'res/*' -d "$d" || [ $? = 11 ]
    # aapt2-only syntax that Debian's aapt (v1) rejects: <id name=".."/> and a format on android: attrs
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  [ -d "$d"res ] && res+=(-S "$d"res)
  [ -f "$d"R.txt ] && rtxt+=("$d"R.txt)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
done
# aapt (v1) rejects a layout's @id/x that comes before its @+id/x: declare every AAR id up front
mkdir -p "$T/aar-ids/values"
{ echo '<resources>'; cat "${rtxt[@]}" | awk '$2=="id"{print $3}' | sort -u | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > "$T/aar-ids/values/ids.xml"
[ -d stubs/res ] && res+=(-S stubs/res)
res+=(-S "$T/aar-ids")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd:)

rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets -I "$ANDROID_JAR" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
