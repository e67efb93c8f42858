#!/bin/bash
# usage: use.sh SimpleName [context]  -- shows usage lines in project sources (not stubs)
cd /work/wt/cyvaren
grep -rn --include=*.java --include=*.kt -w "$1" src/main/java/com/cyvaren src/main/java/br/com/daldadex/sdk/android/imagecapture src/main/java/br/com/daldadex/iti/sdk/documentcapture src/main/java/br/com/daldadex/iti/sdk/simplelogin | grep -v "^\S*:\s*\(//\|\*\|/\*\)" | grep -v ":import " | sed 's/^src\/main\/java\///' | cut -c1-${2:-230}
