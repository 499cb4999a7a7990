#!/bin/bash
# Android resources and AAR classes without Gradle/SDK. Args: <project basedir> <build dir>
# needs: unzip, perl, aapt (Debian 'aapt', v10), /usr/share/android-framework-res/framework-res.apk (API 29)
set -euo pipefail; shopt -s nullglob
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
# 1. unpack each AAR listed in target/aars.txt (paths in ~/.m2, ':'-separated) once into
#    target/aar/<artifact-version>; its jars into target/classes; drop dirs of AARs no longer listed;
#    make its res/ digestible for aapt 1 (which knows API 29 and no aapt2-only syntax)
IFS=: read -r -a aarfiles < "$out/aars.txt" || true   # no trailing newline
keep=" "; for f in "${aarfiles[@]}"; do keep+="$(basename "$f" .aar) "; done
for d in "$out"/aar/*/; do [[ "$keep" == *" $(basename "$d") "* ]] || rm -rf "$d"; done
for f in "${aarfiles[@]}"; do
  d="$out/aar/$(basename "$f" .aar)"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes"; fi
  done
  touch "$d/.done"
  [ -d "$d/res" ] || continue
  # folders for API 30+ (-v30 ... -v99) use framework attrs/colors that API 29's framework-res lacks
  find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;                       # aapt2 <id/> shorthand
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;               # no format on android: attrs
    s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">([-0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  # aapt 1 wants an id declared (@+id) before it is referenced in the same layout
  find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  # <macro> (aapt2 only): inline @macro/x references, drop the definitions
  if grep -rqs '<macro ' "$d/res"/values*; then
    perl -0 -e '
      my %m; for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>; $m{$1} = $2 while $t =~ m{<macro name="([^"]+)">(.*?)</macro>}gs; }
      for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>; close $h; my $o = $t;
        for (1..3) { $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; }
        $t =~ s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
        if ($t ne $o) { open my $w, ">", $f; print $w $t; } }' $(find "$d/res" -name '*.xml')
  fi
done
# android:lStar (API 31) is named by androidx.core's ColorStateListItem styleable: give aapt a stub
# 'android' package that declares it with its real id (0x01010647), beside the API 29 framework
stub="$out/android-res-stub"
if [ ! -f "$stub/stub.apk" ]; then
  mkdir -p "$stub/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$stub/res/values/public.xml"
  aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub/stub.apk"
fi
# 2. one aapt run: app res first (wins), then every AAR's res as overlay -> app R.java + resources apk
res=(-S "$base/src/main/res")
pkgs=()
for d in "$out"/aar/*/; do
  [ -d "${d}res" ] || continue
  [ -n "$(ls -A "${d}res")" ] && res+=(-S "${d}res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
done
# R_OUT/APK_OUT let the gap report make its own R beside a running build
gen="${R_OUT:-$out/generated-sources/r}"; rm -rf "$gen"; mkdir -p "$gen"
apk="${APK_OUT:-$out/resources.ap_}"; rm -f "$apk"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" "${res[@]}" -I "$fw" -I "$stub/stub.apk" \
  -J "$gen" -F "$apk" > "$apk.log" 2>&1 || { grep -v 'ResourceType W' "$apk.log" >&2; exit 1; }
# 3. each AAR package gets an R whose classes extend the app's (same ids; the JVM finds static fields in superclasses)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
app_r="$gen/${app_pkg//.//}/R.java"
sed -i 's/public static final class /public static class /' "$app_r"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done
