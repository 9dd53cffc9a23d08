#!/usr/bin/env bash
# Prepares the sources and resources that Gradle's Android plugin would:
#  - the AARs' classes in target/classes;
#  - R classes for the app and every library package, and target/resources.ap_, linked by aapt 1.
#    R.id keeps the values of app/resource/ids/ViewIds.java through a generated public.xml.
set -euo pipefail
target=$1 package=$2 framework=$3

bash tools/aar-classes.sh "$target/aars" "$target/classes"

res=$target/res
rm -rf "$res" && cp -r src/main/res "$res"
ids=$(sed -n 's/^ *\(public static final int \)\?\([A-Za-z_0-9]*\) *= *\(2131[0-9]*\);.*/\2 \3/p' src/main/java/app/resource/ids/ViewIds.java)
{
  echo '<resources>'
  echo "$ids" | while read -r name value; do echo "  <item type=\"id\" name=\"$name\"/>"; done
  echo '</resources>'
} > "$res/values/viewids.xml"
{
  echo '<resources>'
  echo "$ids" | while read -r name value; do printf '  <public type="id" name="%s" id="0x%08x"/>\n' "$name" "$value"; done
  echo '</resources>'
} > "$res/values/public.xml"

# The app's res first, then libraries before the ones they build on: the first -S wins.
order="material preference appcompat appcompat-resources fragment recyclerview drawerlayout coordinatorlayout viewpager2 transition cardview core"
sources=(-S "$res")
for name in $order; do
  for d in "$target"/aars/"$name"-[0-9]*/res; do [ -d "$d" ] && sources+=(-S "$d"); done
done
for d in "$target"/aars/*/res; do
  case " ${sources[*]} " in *" $d "*) ;; *) sources+=(-S "$d") ;; esac
done
packages=$(for m in "$target"/aars/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd:)

gen=$target/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${sources[@]}" \
  --custom-package "$package" --extra-packages "$packages" \
  -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"
