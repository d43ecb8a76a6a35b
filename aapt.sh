#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aar, puts their
# classes on the class path and links all resources with Debian's aapt into R.java and resources.ap_.
set -e
t=target; res=""; pkgs=""
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
for a in $(ls $t/aar/*/*.aar | LC_ALL=C sort -t/ -k4); do
  n=$(basename $a .aar); d=$t/aarx/$n; out=$t/classes
  case $a in */test/*) out=$t/test-classes;; esac
  rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qn $j -d $out; fi; done
  if [ -s $d/R.txt ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
  case $n in com.android.support*) ;; *) if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +; res="$res -S $d/res"; fi;; esac
done
rm -rf $t/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages ${pkgs#:}
