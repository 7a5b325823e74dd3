#!/usr/bin/env python3
"""Stand-in for the app's API server: serves HttpUtil's calls from a data file, and stubs/img.
Usage: server.py PORT DATA_FILE"""
import json, os, sys, time
from datetime import date
from http.server import ThreadingHTTPServer, SimpleHTTPRequestHandler
from urllib.parse import urlparse, parse_qsl

data = json.load(open(sys.argv[2], encoding='utf-8'))
users, videos = ({o['id']: o for o in data[k]} for k in ('users', 'videos'))
prizes = {p['id']: dict(data['prize'], **p) for p in data['prizes']}
shared, signs = set(), {}  # (uid, prize id) shared; uid: (last sign-in day, days)


def info(p, uid):
    now = time.strftime('%Y-%m-%d %H:%M')
    met = {'share': (uid, p['id']) in shared, 'day': signs.get(uid, (0,))[0] == date.today(),
           'add_video': any(v['uid'] == uid for v in videos.values())}
    conds = [dict(c, status=int(met[c['type_jump']])) for c in p['conditions']]
    entries = [videos[v] for v in p['entries']]
    return dict(p, mession_status='未开始' if now < p['starttime'] else '进行中' if now <= p['endtime'] else '已结束',
                state=int(any(v['uid'] == uid for v in entries)),
                condition_arr=conds, condition_status=int(all(c['status'] for c in conds)),
                is_prize=int(uid in p['winners']), is_receive=int(uid in p['received']),
                userinfo=users.get(p['uid']), join_count=len(entries),
                video=[{'count': len(entries), 'list': entries}] if entries else [])


def bonus(uid):
    b, today = data['bonus'], date.today()
    last, days = signs.get(uid, (0, 0))
    if not b['switch'] or last == today:
        return {'bonus_switch': b['switch'], 'bonus_day': 0}
    signs[uid] = (today, days + 1)
    return {'bonus_switch': 1, 'bonus_day': b['list'][days % len(b['list'])]['coin'], 'count_day': days + 1, 'bonus_list': b['list']}


def answer(q):
    uid, s, p, v = q.get('uid', ''), q['service'], prizes.get(q.get('id')), videos.get(q.get('videoid'))
    if uid and data['logins'].get(uid) != q.get('token'):
        return 700, '请重新登录', []
    if s == 'Prize.getPrizeList':
        return 0, '', [info(p, uid) for p in prizes.values() if p['cat_id'] == q['cat_id']]
    if s == 'User.bonus':
        return 0, '', [bonus(uid)]
    if s == 'Video.getVideo' and v:
        return 0, '', [v]
    if s == 'Prize.getPrizeInfo' and p:
        return 0, '', [info(p, uid)]
    if s == 'Prize.getShareInfo' and p:
        shared.add((uid, p['id']))
        return 0, '', [dict(p, codeurl='/share?id=' + p['id'])]
    if s != 'Prize.competition' or not p:
        return 1001, '内容不存在', []
    i = info(p, uid)
    if i['mession_status'] != '进行中':
        return 1003, '任务不在进行中', []
    if not v or v['uid'] != uid:
        return 1002, '视频不存在', []
    if i['state']:
        return 1004, '您已参加过该任务', []
    p['entries'].append(v['id'])
    return 0, '参加成功', []


class Handler(SimpleHTTPRequestHandler):
    def do_GET(self):  # /img/*: the files of stubs/img; anything else: an API call
        if self.path.startswith('/img/'):
            return super().do_GET()
        text = json.dumps(dict(zip(('code', 'msg', 'info'), answer(dict(parse_qsl(urlparse(self.path).query))))))
        self.send_response(200)
        self.end_headers()
        self.wfile.write(text.replace('"/', '"http://%s/' % self.headers['Host']).encode())


os.chdir(os.path.dirname(os.path.abspath(__file__)))
server = ThreadingHTTPServer(('', int(sys.argv[1])), Handler)
print('ready', flush=True)
server.serve_forever()
