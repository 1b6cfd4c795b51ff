#!/usr/bin/env bash
# Build step run by the pom in generate-sources: Maven puts no AAR on a class path, so this unpacks
# each AAR that copy-dependencies laid out under target/aars, puts its classes on the class path,
# and runs Debian's aapt over the app's resources and the AARs' to make R and the resources apk
# that Robolectric reads.
set -euo pipefail
base=$1
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/exploded"

# unpack <aar> <classes dir>: prints the exploded folder
unpack() {
  local aar=$1 out=$target/exploded/${1#$target/aars/}
  if [[ ! -d $out ]]; then
    mkdir -p "$out"
    unzip -qo "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [[ -f $jar ]] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
    done
  fi
  echo "$out"
}

res_args=() packages=()
while IFS= read -r aar; do
  dir=$(unpack "$aar" "$target/classes")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages+=("$pkg")
  # flexbox's and androidx.core's res clash with support-compat 28's (same attrs, other formats):
  # they get an R through --extra-packages but give aapt no resources of their own.
  case $aar in */com/google/android/flexbox/*|*/androidx/*) continue ;; esac
  [[ -d $dir/res ]] && res_args+=(-S "$dir/res")
done < <(find "$target/aars/main" -name '*.aar' | sort)

# Test-scope AARs (androidx.test's monitor for Robolectric) that the app does not already have.
while IFS= read -r aar; do
  [[ -e $target/aars/main/${aar#$target/aars/test/} ]] || unpack "$aar" "$target/test-classes" > /dev/null
done < <(find "$target/aars/test" -name '*.aar' | sort)

assets=()
[[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" "${assets[@]}" -I "$framework" -J "$target/generated-sources/r" \
  --custom-package no.zentevik.android --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=no.zentevik.android
EOF
