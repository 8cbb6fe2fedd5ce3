#!/usr/bin/env bash
# Build step that Maven runs before compiling (generate-sources): puts the AARs' classes on the
# class path, mirrors the sources less those the pom leaves out, and has Debian's aapt make the
# R classes and the resource APK that Robolectric reads.
set -euo pipefail
base=$1; excluded=$2
t=$base/target
app=com.alranix.citizenchat

# Each AAR is unpacked; its classes.jar and libs/*.jar go into target/classes, which is on every
# class path.
if [ ! -f "$t/aar/.unzipped" ]; then
  for f in "$t"/aar/*.aar; do unzip -qo "$f" -d "${f%.aar}"; done
  # aapt 1 reads neither <id> tags, nor a format given to an android: attr, nor an attr named
  # twice in one declare-styleable.
  for v in "$t"/aar/*/res/values*/*.xml; do
    sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$v"
    awk '/<declare-styleable/ { delete seen } /<attr name=/ && inside {
           match($0, /name="[^"]*"/); n = substr($0, RSTART, RLENGTH); if (n in seen) next; seen[n] = 1 }
         /<declare-styleable/ { inside = 1 } /<\/declare-styleable>/ { inside = 0 } { print }' "$v" > "$v.tmp" && mv "$v.tmp" "$v"
  done
  for a in "$t"/aar/*/; do
    for j in "$a"classes.jar "$a"libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    done
  done
  touch "$t/aar/.unzipped"
fi

# The sources that javac and kotlinc compile: src/main/java less the pom's excluded list.
rm -rf "$t/src" && cp -r "$base/src/main/java" "$t/src"
(cd "$t/src" && for f in $excluded; do rm -f "$f"; done)

# aapt: the app's res first (it wins), then each AAR's res.
gen=$t/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
res=(-S "$base/src/main/res")
for a in "$t"/aar/*/; do [ -d "$a/res" ] && res+=(-S "$a/res"); done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_"

# Each library whose R.txt names resources gets an R of its own, pointing at the app's ids (those
# that the app's R holds: an R.txt may name resources of other versions of its dependencies).
awk '/public static final class/ { type = $5 } /public static final int/ { n = $5; sub(/=.*/, "", n); print type, n }' \
  "$gen/${app//.//}/R.java" > "$t/r-symbols.txt"
for a in "$t"/aar/*/; do
  [ -s "$a/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)
  [ "$pkg" = "$app" ] && continue
  dir=$gen/${pkg//.//}; [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  awk -v app="$app.R" -v pkg="$pkg" '
    NR == FNR { have[$1 " " $2] = 1; next }
    !(($2 " " $3) in have) { next }
    { if (!($2 in seen)) { types[++n] = $2; seen[$2] = 1 }
      body[$2] = body[$2] "    public static " $1 " " $3 " = " app "." $2 "." $3 ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
          print "}" }' "$t/r-symbols.txt" "$a/R.txt" > "$dir/R.java"
done

# Robolectric finds the APK, manifest and assets through this file on the test class path.
mkdir -p "$t/test-classes/com/android/tools" "$base/src/main/assets"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$app
PROPS
