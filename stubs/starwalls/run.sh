#!/bin/sh
# Runs the command it is given (the README's test or start command) with the stand-in wallpaper site
# up: makes a key and certificate for www.starwalls.example with keytool, starts Server.java on
# 127.0.0.1:443 (root is needed for that port), hands the test JVM a hosts file and a trust store
# through the property starwalls.jvm, and stops the server after.
set -e
here=$(cd "$(dirname "$0")" && pwd)
dir=$(mktemp -d)
keytool -genkeypair -noprompt -alias starwalls -keyalg RSA -validity 2 -dname CN=www.starwalls.example \
  -ext SAN=dns:www.starwalls.example -keystore "$dir/server.p12" -storetype PKCS12 -storepass starwalls 2>/dev/null
keytool -exportcert -alias starwalls -keystore "$dir/server.p12" -storepass starwalls -file "$dir/server.cer" 2>/dev/null
keytool -importcert -noprompt -alias starwalls -file "$dir/server.cer" -keystore "$dir/trust.p12" \
  -storetype PKCS12 -storepass starwalls 2>/dev/null
echo "127.0.0.1 www.starwalls.example" > "$dir/hosts"
java "$here/Server.java" "$here/www" "$dir/server.p12" starwalls "$dir/ready" &
pid=$!
trap 'kill $pid 2>/dev/null; rm -rf "$dir"' EXIT
for i in $(seq 100); do [ -f "$dir/ready" ] && break; sleep 0.2; done
"$@" "-Dstarwalls.jvm=-Djdk.net.hosts.file=$dir/hosts -Djavax.net.ssl.trustStore=$dir/trust.p12 -Djavax.net.ssl.trustStorePassword=starwalls"
