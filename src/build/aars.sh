#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies has copied
# every AAR from the local repo to $aars/main (compile/provided scope) and $aars/test (test scope).
#  1. unpacks each AAR into its own folder (maven-dependency-plugin has no 'aar' unarchiver)
#  2. unzips each AAR's classes.jar into target/classes resp. target/test-classes (on the class paths)
#  3. runs Debian's aapt over src/main/res + the AARs' res/: R.java for the app and for every AAR
#     package into $out/gen, and the resource apk $out/resources.ap_ that Robolectric loads
#     (and for package unnamed, whose classes use R bare)
# usage: aars.sh <basedir> <aar-dir> <classes-dir> <test-classes-dir> <aapt-out-dir>
set -eu
base=$1 aars=$2 classes=$3 testclasses=$4 out=$5
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }

unpack() { # <dir with *.aar> <classes dir>
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$d/classes.jar" && rm -f META-INF/MANIFEST.MF); fi
  done
}
unpack "$aars/main" "$classes"
unpack "$aars/test" "$testclasses"

res="" pkgs=""
for d in "$aars"/main/*/; do
  d=${d%/}
  # an AAR has its own R class when its R.txt is non-empty (as with the Android Gradle plugin)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs:$p" ;; esac
  fi
  # only AARs that really ship resource files go into -S
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -n 1)" ]; then res="$res -S $d/res"; fi
done
rm -rf "$out"; mkdir -p "$out/gen"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  --extra-packages "unnamed$pkgs" \
  -I "$fw" -J "$out/gen" -F "$out/resources.ap_"
