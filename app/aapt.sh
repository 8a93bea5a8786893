#!/usr/bin/env bash
# Resource step of the build, run by Maven before compiling: compiles the libraries' resources (from the
# AARs that aar-deps unpacked) and the app's src/main/res with Debian's aapt2, links them against the
# framework of /usr/share/android-framework-res, and writes R.java for the app's packages and each
# library's, target/resources.ap_ and the test_config.properties through which Robolectric finds them.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
t="$app/target"
work="$t/aapt"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$t/generated-sources/r"
mkdir -p "$work" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

overlays=()
packages=(at.orf.videoplayer)
for lib in "$root"/aar-deps/target/aar/*/; do
  [ -d "$lib/res" ] || continue
  name=$(basename "$lib")
  cp -r "$lib/res" "$work/$name"
  # This aapt2 knows the framework of API 29: folders for API 30 and up are left out, and so is the
  # one later framework attribute in a library's styleable (android:lStar), which fix_lstar puts back.
  find "$work/$name" -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
  find "$work/$name" -name '*.xml' -path '*values*' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
  aapt2 compile --dir "$work/$name" -o "$work/$name.zip"
  overlays+=(-R "$work/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
done
aapt2 compile --dir "$root/src/main/res" -o "$work/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" "${overlays[@]}" -R "$work/app.zip" \
  -A "$root/src/main/assets" --auto-add-overlay --extra-packages "$extra" --java "$t/generated-sources/r" -o "$t/resources.ap_"

# android:lStar (API 31) back into the styleables that declare it, at its place by id, as the framework has it.
python3 - "$t/generated-sources/r" <<'PY'
import pathlib, re, sys
LSTAR = 0x01010647
for path in pathlib.Path(sys.argv[1]).rglob('R.java'):
    text = path.read_text()
    m = re.search(r'public static final int\[\] ColorStateListItem=\{\s*([^}]*)\};', text)
    if not m:
        continue
    ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
    at = sum(1 for v in ids if v < LSTAR)
    text = text.replace(m.group(0), 'public static final int[] ColorStateListItem={\n        '
                        + ', '.join('0x%08x' % v for v in ids[:at] + [LSTAR] + ids[at:]) + '\n      };')
    def shift(f):
        i = int(f.group(2))
        return f.group(1) + str(i + 1 if i >= at else i) + ';'
    text = re.sub(r'(public static final int ColorStateListItem_\w+=)(\d+);', shift, text)
    text = text.replace('public static final int ColorStateListItem_alpha=',
                        'public static final int ColorStateListItem_android_lStar=%d;\n    public static final int ColorStateListItem_alpha=' % at, 1)
    path.write_text(text)
PY

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=at.orf.sport.fussball
PROPS
