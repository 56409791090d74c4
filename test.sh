rm -rf target/plugins
p=0 f=0
t(){
	n=$(echo "$1" | mvn -q compile exec:java -Dexec.mainClass=org.bukkit.Server -Dexec.args=target/plugins | grep -c "$2")
	[ $n = $3 ] && p=$((p+1)) || { f=$((f+1)); echo "FAIL $1"; }
}
t /tp §cYou 1
t /x:SPAWN § 0
t 'cmdwhitelist.admin /tp' § 0
t /wlistreload §cYou 1
t 'cmdwhitelist.reload /wlistreload' Reloaded 1
echo "$p passed, $f failed"
[ $f = 0 ]
