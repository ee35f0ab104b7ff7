#!/usr/bin/env bash
# Makes each AAR's missing jar from its classes.jar, then links the AARs' resources and R classes
# with aapt into target/aapt for Robolectric (see README.md).
set -euo pipefail
cd "$(dirname "$0")"
[ -f /usr/share/android-framework-res/framework-res.apk ] && command -v aapt > /dev/null ||
  { apt-get update -q && apt-get install -y -q aapt android-framework-res; }
m2=$HOME/.m2/repository log=target/resolve.log out=target/aapt
rm -rf $out && mkdir -p $out/aars $out/r
while ! mvn -B -q dependency:resolve > $log 2>&1; do
  missing=$(grep -oE '[a-zA-Z0-9_.-]+:[a-zA-Z0-9_.-]+:jar:[a-zA-Z0-9_.-]+' $log | grep -v '^dev.zalroza:' | sort -u)
  [ -n "$missing" ] || { cat $log; exit 1; }
  for a in $missing; do
    IFS=: read -r g n _ v <<< "$a"
    mvn -B -q dependency:get -Dartifact="$g:$n:$v:aar" -Dtransitive=false
    d=$m2/${g//.//}/$n/$v
    unzip -p "$d/$n-$v.aar" classes.jar > "$d/$n-$v.jar"
  done
done
mvn -B -q dependency:build-classpath -Dmdep.outputFile=$out/cp.txt
res=() packages=()
for jar in $(tr : ' ' < $out/cp.txt); do
  aar=${jar%.jar}.aar
  [ -f "$aar" ] || continue
  dir=$out/aars/$(basename "${jar%.jar}")
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
  res+=(-S "$dir/res")
done
aapt package -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  --auto-add-overlay "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/app.apk -J $out/r
javac -nowarn -d $out/classes $(find $out/r -name R.java)
