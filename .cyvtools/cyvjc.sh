#!/bin/bash
# quick javac of cyvaren sources + stubs + generated R, for error listing
cd /work/wt/cyvaren
rm -rf /tmp/cyvjc/out; mkdir -p /tmp/cyvjc/out
{ find src/main/java/com/cyvaren -name "*.java" | grep -vE '\.[0-9]+\.java$'; find stubs -name "*.java" 2>/dev/null; find app/target/generated-sources/r -name "*.java"; find src/main/java/crypto src/main/java/crypto2 src/main/java/cipher src/main/java/codec src/main/java/decode src/main/java/decoder src/main/java/decoding src/main/java/decryption src/main/java/o src/main/java/obfuscation src/main/java/stringcipher src/main/java/stringcodec src/main/java/stringdecoder src/main/java/strings src/main/java/support -name "*.java" | grep -vE '\.[0-9]+\.java$'; [ -n "$EXTRA" ] && find $EXTRA -name "*.java"; } > /tmp/cyvjc/files.txt
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d /tmp/cyvjc/out -cp "$(cat /tmp/cyv-javac-cp.txt)" @/tmp/cyvjc/files.txt > /tmp/cyvjc/err.txt 2>&1
grep -c "error:" /tmp/cyvjc/err.txt
